/*
 * Decimal float parser. parseFloat reads an optional sign, digits with at most one decimal point,
 * and an optional exponent, starting at start and stopping at the first character that cannot
 * continue the number. The position field is left just after the consumed text, so a caller can
 * keep scanning from there. Invalid or out-of-range input returns Float.NaN instead of throwing.
 */
package unnamed;

public final class FloatParser {
    /**
     * Index of the next unread character. It is the only state kept between calls.
     */
    public int position;

    public final float parseFloat(String s, int start, int length) {
        float result;
        // length is an exclusive end index into s, not a count from start.
        this.position = start;
        if (this.position >= length) {
            return Float.NaN;
        }
        int mantissaSign;
        char firstChar = s.charAt(this.position);
        if (firstChar == '+') {
            this.position++;
            mantissaSign = 0;
        } else if (firstChar == '-') {
            this.position++;
            // mantissaSign is 1 only for a leading minus. The sign is applied to the result at the
            // very end.
            mantissaSign = 1;
        } else {
            mantissaSign = 0;
        }
        // Position after the sign. The decimal point's offset is measured from here.
        int mantissaPos = this.position;
        long mantissa = 0;
        int mantissaDigitCount = 0;
        int exponent = 0;
        int zeroCount = 0;
        int decimalPointPosition = 0;
        boolean hasDecimalPoint = false;
        while (this.position < length) {
            char c = s.charAt(this.position);
            // Zeros before any nonzero digit are only counted. Later zeros are held back in
            // exponent and multiplied in only if another nonzero digit follows. For 1200, the
            // mantissa ends as 12 with exponent 2.
            if (c == '0') {
                if (mantissaDigitCount == 0) {
                    zeroCount++;
                } else {
                    exponent++;
                }
            } else if (c >= '1' && c <= '9') {
                // Pending zeros become real digits: each one multiplies the mantissa by ten and
                // counts as a digit.
                mantissaDigitCount += exponent;
                while (exponent > 0) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so multiplying anything larger by
                    // ten would overflow the long.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa = 10 * mantissa;
                    exponent--;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = (c - '0') + (mantissa * 10);
                mantissaDigitCount++;
                // Adding the last digit can still push the value past Long.MAX_VALUE, where it
                // wraps negative.
                if (mantissa < 0) {
                    return Float.NaN;
                }
            } else if (c == '.' && !hasDecimalPoint) {
                hasDecimalPoint = true;
                // Offset of the point from the first character after the sign, counting leading
                // zeros.
                decimalPointPosition = this.position - mantissaPos;
            } else {
                break;
            }
            this.position++;
        }
        // Rejects a point with nothing numeric after it, such as "5." or ".": for "5." the point
        // sits at offset 1 and parsing stops at offset 2.
        if (hasDecimalPoint && this.position - mantissaPos == decimalPointPosition + 1) {
            return Float.NaN;
        }
        // Input made only of zeros is zero counted as one digit. Input with no digits at all gives
        // NaN.
        if (mantissaDigitCount == 0) {
            if (zeroCount == 0) {
                return Float.NaN;
            }
            mantissaDigitCount = 1;
        }
        if (hasDecimalPoint) {
            // Replaces any pending zeros with the point-based exponent. For "0.0125": point offset
            // 1, zeroCount 2, digits 3, so exponent = 1 - 2 - 3 = -4 and 125e-4 = 0.0125.
            exponent = (decimalPointPosition - zeroCount) - mantissaDigitCount;
        }
        if (this.position < length) {
            char exponentCharacter = s.charAt(this.position);
            if (exponentCharacter == 'E' || exponentCharacter == 'e') {
                this.position++;
                // An 'e' at the very end of the input is an error.
                if (this.position == length) {
                    return Float.NaN;
                }
                boolean isNegativeExponent;
                boolean skipExponent = false;
                exponentCharacter = s.charAt(this.position);
                if (exponentCharacter == '+') {
                    isNegativeExponent = false;
                    this.position++;
                } else if (exponentCharacter == '-') {
                    isNegativeExponent = true;
                    this.position++;
                } else {
                    switch (exponentCharacter) {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            isNegativeExponent = false;
                            break;
                        default:
                            // A character after 'e' that is neither a sign nor a digit moves
                            // position back onto the 'e' and ignores the exponent, so "2ex" yields
                            // 2 with position at the 'e'.
                            this.position--;
                            isNegativeExponent = false;
                            skipExponent = true;
                            break;
                    }
                }
                if (!skipExponent) {
                    int exponentPos = this.position;
                    int exponentAbs = 0;
                    while (this.position < length) {
                        char digit = s.charAt(this.position);
                        if (digit >= '0' && digit <= '9') {
                            if (exponentAbs > 922337203685477580L) {
                                return Float.NaN;
                            }
                            exponentAbs = ((digit - '0') + (exponentAbs * 10));
                            this.position++;
                        } else {
                            break;
                        }
                    }
                    // A sign with no digits after it, as in "1e+", returns NaN.
                    if (this.position == exponentPos) {
                        return Float.NaN;
                    }
                    if (isNegativeExponent) {
                        exponent -= exponentAbs;
                    } else {
                        exponent += exponentAbs;
                    }
                }
            }
        }
        // totalExponent is the count of digits before the point in the scaled value: 1200 gives 2
        // + 2 = 4, and 0.0125 gives 3 - 4 = -1. Values outside -44..39 return NaN.
        int totalExponent = mantissaDigitCount + exponent;
        if (totalExponent <= 39 && totalExponent >= -44) {
            result = (float) mantissa;
            if (!(mantissa == 0 || exponent == 0)) {
                if (exponent > 0) {
                    result *= POWERS_OF_TEN[exponent];
                } else if (exponent < 0) {
                    // The table stops at 10^-38. The value is first scaled by 1e-20 in double
                    // precision, then the rest is looked up. For 5e-40 this gives 5e-20, then
                    // times 1e-20.
                    if (exponent < -38) {
                        result = (float) (((double) result) * 1.0E-20d);
                        exponent += 20;
                    }
                    result *= NEGATIVE_POWERS_OF_TEN[-exponent];
                }
            }
            return mantissaSign != 0 ? -result : result;
        } else {
            return Float.NaN;
        }
    }

    /**
     * Index n holds 10^n for n from 0 to 38. 10^38 is the largest power of ten below the float
     * maximum.
     */
    public static final float[] POWERS_OF_TEN = new float[]{1.0E0f, 1.0E1f, 1.0E2f, 1.0E3f, 1.0E4f, 1.0E5f, 1.0E6f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};
    /**
     * Index n holds 10^-n for n from 0 to 38. Smaller scales go through the 1e-20 double step
     * above.
     */
    public static final float[] NEGATIVE_POWERS_OF_TEN = new float[]{1.0f, 1.0E-1f, 1.0E-2f, 1.0E-3f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
}
