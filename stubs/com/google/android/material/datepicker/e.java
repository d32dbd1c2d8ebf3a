// Stand-in for a Material date picker piece (obfuscated name e).
package com.google.android.material.datepicker;

public class e {
}
