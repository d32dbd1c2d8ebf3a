/*
 * Wraps text with Unicode directional marks so it displays correctly inside a left-to-right or
 * right-to-left context. unicodeWrap picks the text's direction with the given heuristic,
 * surrounds text whose direction differs from the context with an embedding/pop pair, and adds LRM
 * or RLM marks using getEntryDirection and getExitDirection. Those two methods use
 * TextDirectionScanner to walk forward from the start or backward from the end, tracking embedding
 * levels. They return -1 for left-to-right, 1 for right-to-left and 0 when undetermined.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {

    /**
     * U+200E LEFT-TO-RIGHT MARK; the next line holds U+200F RIGHT-TO-LEFT MARK.
     */
    public static final String leftToRightMark = Character.toString('\u200e');
    public static final String rightToLeftMark = Character.toString('\u200f');
    public static final BidiFormatter ltrInstance;
    public static final BidiFormatter rtlInstance;

    public final boolean isRtl;
    public final int flags;
    public final DirectionHeuristic textDirectionHeuristic;

    static {
        TextDirectionHeuristics.StaticHeuristic defaultHeuristic = TextDirectionHeuristics.FIRST_STRONG_LTR;
        // Both shared instances use flags 2, which turns on the leading mark in unicodeWrap, and
        // FIRST_STRONG_LTR; they differ only in the context direction.
        ltrInstance = new BidiFormatter(false, 2, defaultHeuristic);
        rtlInstance = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtl, int flags, TextDirectionHeuristics.StaticHeuristic directionHeuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.textDirectionHeuristic = directionHeuristic;
    }

    public static int getEntryDirection(CharSequence charSequence) {
        TextDirectionScanner scanner = new TextDirectionScanner(charSequence);
        int dir = 0;
        scanner.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.index;
            // Scanning stops at the end of the text, or once a character at a nonzero level has
            // set firstNonEmptyLevel.
            if (index < scanner.length && firstNonEmptyLevel == 0) {
                byte b;
                // A surrogate pair is read as one code point and advances the index by two.
                if (Character.isHighSurrogate(scanner.lastChar = scanner.text.charAt(index))) {
                    int cp = Character.codePointAt(scanner.text, scanner.index);
                    scanner.index += Character.charCount(cp);
                    b = Character.getDirectionality(cp);
                } else {
                    ++scanner.index;
                    char lastChar = scanner.lastChar;
                    if (lastChar < '\u0700') {
                        b = TextDirectionScanner.directionalityTable[lastChar];
                    } else {
                        b = Character.getDirectionality(lastChar);
                    }
                }
                // Codes follow Character.DIRECTIONALITY_*: 0 L, 1 R, 2 AL, 9 BN, 14 LRE, 15 LRO,
                // 16 RLE, 17 RLO, 18 PDF.
                if (b != 0) {
                    if (b != 1 && b != 2) {
                        if (b == 9) {
                            continue;
                        }
                        switch (b) {
                            case 14:
                            case 15:
                                ++embeddingLevel;
                                levelDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                ++embeddingLevel;
                                levelDirection = 1;
                                continue;
                            case 18:
                                --embeddingLevel;
                                levelDirection = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        // A strong right-to-left character at level 0 decides at once.
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    // A strong left-to-right character at level 0 breaks out of the loop to the
                    // final return -1.
                    break;
                }
                // Neutrals and nested strong characters record the current level; at level 0 this
                // stays 0, so for "123 abc" the digits and space are passed over and 'a' returns
                // -1.
                firstNonEmptyLevel = embeddingLevel;
                continue;
            }
            // No strong character and no embedding was found, so the direction is unknown.
            if (firstNonEmptyLevel == 0) {
                return dir;
            }
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walk back to find the embedding that started the first strong run
            while (scanner.index > 0) {
                // Walking backward, a PDF raises the level. An opener at the recorded level gives
                // that opener's direction, and any other opener lowers the level.
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        ++embeddingLevel;
                        continue;
                    default:
                        continue;
                }
                --embeddingLevel;
            }
            return dir;
        }
        // Only reached through the break for left-to-right text at level 0.
        return -1;
    }

    public static BidiFormatter getDefaultInstance() {
        // A layout direction of 1 for the default locale selects the right-to-left instance.
        return (LayoutDirectionHelper.getLayoutDirection(Locale.getDefault()) == 1 ? 1 : 0) != 0 ? rtlInstance : ltrInstance;
    }

    /**
     * Returns null for null input. Example in a left-to-right context with Arabic text: textIsRtl
     * is true, so the text is wrapped as RLE text PDF, and both marks come out as LRM.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, DirectionHeuristic directionHeuristic) {
        if (charSequence == null) {
            return null;
        }
        int length = charSequence.length();
        boolean textIsRtl = ((TextDirectionHeuristics.BaseHeuristic) directionHeuristic).isRtl(charSequence, length);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Bit 2 of flags controls only the leading mark; the trailing mark below is always
        // considered.
        boolean v0 = (this.flags & 2) != 0;
        if (v0) {
            boolean v2 = (textIsRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
            spannableStringBuilder.append(!this.isRtl && (v2 || getEntryDirection(charSequence) == 1) ? leftToRightMark : (this.isRtl && (!v2 || getEntryDirection(charSequence) == -1) ? rightToLeftMark : ""));
        }
        // U+202B is RIGHT-TO-LEFT EMBEDDING, U+202A is LEFT-TO-RIGHT EMBEDDING and U+202C is POP
        // DIRECTIONAL FORMATTING; text whose direction matches the context is appended as is.
        if (textIsRtl != this.isRtl) {
            spannableStringBuilder.append(textIsRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        v0 = (textIsRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        spannableStringBuilder.append(!this.isRtl && (v0 || getExitDirection(charSequence) == 1) ? leftToRightMark : (this.isRtl && (!v0 || getExitDirection(charSequence) == -1) ? rightToLeftMark : ""));
        return spannableStringBuilder;
    }

    /**
     * Scans backward for the direction at the end of the text. Example: "abc 123" passes over the
     * digits and space at level 0, then 'c', a left-to-right character at level 0, returns -1.
     */
    public static int getExitDirection(CharSequence charSequence) {
        TextDirectionScanner scanner = new TextDirectionScanner(charSequence);
        scanner.index = scanner.length;
        int dir = 0;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (scanner.index > 0) {
            byte directionality = scanner.previousDirectionality();
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        // Seen backward, an opener decides when it matches the level of the last
                        // recorded content; otherwise it lowers the level.
                        case 14:
                        case 15:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            --embeddingLevel;
                            continue;
                        case 16:
                        case 17:
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            --embeddingLevel;
                            continue;
                        // Seen backward, a PDF enters an embedding, so the level rises.
                        case 18:
                            ++embeddingLevel;
                            continue;
                        default:
                            // A neutral records the level only while none has been recorded yet.
                            if (lastNonEmptyLevel == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel != 0) {
                    continue;
                }
            }
            lastNonEmptyLevel = embeddingLevel;
        }
        return dir;
    }

    /**
     * A cursor over text: index is the next position, and lastChar is the char most recently read
     * in either direction.
     */
    public static final class TextDirectionScanner {
        // Cached directionality of the first 0x700 characters
        public static final byte[] directionalityTable = new byte[1792];
        public int index;
        public char lastChar;
        public final CharSequence text;
        public final int length;

        static {
            int i = 0;
            while (i < 1792) {
                TextDirectionScanner.directionalityTable[i] = Character.getDirectionality(i);
                ++i;
            }
        }

        public TextDirectionScanner(CharSequence charSequence) {
            this.text = charSequence;
            this.length = charSequence.length();
        }

        /**
         * Requires index > 0; steps back one code point, treating a low surrogate as the end of a
         * pair.
         */
        public final byte previousDirectionality() {
            if (Character.isLowSurrogate(this.lastChar = this.text.charAt(this.index - 1))) {
                int cp = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(cp);
                return Character.getDirectionality(cp);
            }
            this.index--;
            char ch = this.lastChar;
            // Chars below 0x700 come from the cached table, and others from
            // Character.getDirectionality.
            return ch < '\u0700' ? directionalityTable[ch] : Character.getDirectionality(ch);
        }
    }
}
