// Stand-in for a Material date picker piece (obfuscated name i).
package com.google.android.material.datepicker;

public class i {
}
