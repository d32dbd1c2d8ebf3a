/*
 * Resolves widget positions by propagating outward from anchors whose offsets are already final.
 * solveHorizontal and solveVertical walk the dependents of a widget's start and end anchors, plus
 * the baseline anchor vertically. Each dependent is placed from one attached side, centered
 * between two resolved targets, or stretched through the match methods, and then its own
 * dependents are solved recursively. The horizontalResolved and verticalResolved flags, set when a
 * widget's walk finishes, stop later walks. isResolved decides whether a widget's size is known,
 * which gates measuring through Guideline.applyGuideline before placement.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintSolver {

    public static Measure.Params cache = new Measure.Params();

    /**
     * Determines if the dimensions are resolved
     */
    public static boolean isResolved(ConstraintWidget constraintWidget) {
        // Index 0 of dimensionBehaviors is the horizontal axis and index 1 the vertical one, as
        // used throughout this class.
        int horizontalBehavior = constraintWidget.dimensionBehaviors[0];
        int verticalBehavior = constraintWidget.dimensionBehaviors[1];
        ConstraintWidget parentWidget = constraintWidget.parent;
        Guideline guideline = parentWidget != null ? (Guideline) parentWidget : null;
        if (guideline != null) {
            int parentHorizontalBehavior = guideline.dimensionBehaviors[0];
        }
        if (guideline != null) {
            int parentVerticalBehavior = guideline.dimensionBehaviors[1];
        }
        // A width counts as known for behavior 1 or 2 or a fixed horizontal size. It also counts
        // for behavior 3 with resolution 0, no ratio and a dimension dependency, or behavior 3
        // with resolution 1 where canResolveDimension accepts the current width. The next line
        // applies the same test to the height.
        boolean widthResolved = horizontalBehavior == 1 || constraintWidget.isHorizontalFixed() || horizontalBehavior == 2 || (horizontalBehavior == 3 && constraintWidget.horizontalResolution == 0 && constraintWidget.dimensionRatio == 0.0f && constraintWidget.hasDimensionDependency(0)) || (horizontalBehavior == 3 && constraintWidget.horizontalResolution == 1 && constraintWidget.canResolveDimension(0, constraintWidget.getWidth()));
        boolean heightResolved = verticalBehavior == 1 || constraintWidget.isVerticalFixed() || verticalBehavior == 2 || (verticalBehavior == 3 && constraintWidget.verticalResolution == 0 && constraintWidget.dimensionRatio == 0.0f && constraintWidget.hasDimensionDependency(1)) || (verticalBehavior == 3 && constraintWidget.verticalResolution == 1 && constraintWidget.canResolveDimension(1, constraintWidget.getHeight()));
        // With a positive ratio one known side is enough. For example, ratio 1.5 with only the
        // width known returns true, while ratio 0 needs both sides.
        if (constraintWidget.dimensionRatio > 0.0f && (widthResolved || heightResolved)) {
            return true;
        }
        if (widthResolved && heightResolved) {
            return true;
        }
        return false;
    }

    /**
     * level grows by exactly one per nested call, and flag is passed unchanged into every nested
     * horizontal solve.
     */
    public static void solveHorizontal(int level, ConstraintWidget constraintWidget, Measure.Callback measurer, boolean flag) {
        // Once a widget's walk has finished, later calls return here and do not revisit its
        // dependents.
        if (constraintWidget.horizontalResolved) {
            return;
        }
        // A widget that still needs solving but whose dimensions are already determinable is
        // measured before its dependents are placed.
        if (!(constraintWidget instanceof Guideline) && constraintWidget.needsSolving() && isResolved(constraintWidget)) {
            Guideline.applyGuideline(constraintWidget, measurer, new Measure.Params());
        }
        Anchor anchor = constraintWidget.getAnchor(Anchor.Type.LEFT);
        Anchor anchor2 = constraintWidget.getAnchor(Anchor.Type.RIGHT);
        // These are the final positions of this widget's left and right edges. Dependents attached
        // to the left anchor are offset from x, and those attached to the right anchor from x2.
        int x = anchor.getResolvedOffset();
        int x2 = anchor2.getResolvedOffset();
        HashSet<Anchor> hs = anchor.dependents;
        // Dependents are visited only once the anchor itself is resolved, since an unresolved
        // anchor gives no offset to place them from.
        if (hs != null && anchor.resolved == true) {
            for (Anchor anchor3 : hs) {
                ConstraintWidget constraintWidget2 = anchor3.owner;
                int nextLevel = level + 1;
                boolean isResolved = isResolved(constraintWidget2);
                if (constraintWidget2.needsSolving() && isResolved) {
                    Guideline.applyGuideline(constraintWidget2, measurer, new Measure.Params());
                }
                Anchor anchor4 = constraintWidget2.leftAnchor;
                // True when the dependent's other side is also attached to a resolved target. For
                // example, it is attached here by its left anchor and its right anchor's target is
                // resolved. Both centering and matching require this.
                boolean oppositeResolved = (anchor3 == anchor4 && constraintWidget2.rightAnchor.target != null && constraintWidget2.rightAnchor.target.resolved == true) || (anchor3 == constraintWidget2.rightAnchor && anchor4.target != null && anchor4.target.resolved == true);
                int behavior = constraintWidget2.dimensionBehaviors[0];
                // An unresolved behavior-3 dependent is only stretched when all of these hold: its
                // min and max widths are non-negative, it is at visibility 8 or has resolution 0
                // and no ratio, it is outside any horizontal chain, it has no fixed position, and
                // both sides are resolved. Otherwise it is left unplaced.
                if (behavior == 3 && !isResolved) {
                    if (behavior == 3 && constraintWidget2.maxWidth >= 0 && constraintWidget2.minWidth >= 0 && (constraintWidget2.visibility == 8 || (constraintWidget2.horizontalResolution == 0 && constraintWidget2.dimensionRatio == 0.0f)) && !constraintWidget2.isInHorizontalChain() && !constraintWidget2.hasFixedPosition && oppositeResolved && !constraintWidget2.isInHorizontalChain()) {
                        matchHorizontal(nextLevel, constraintWidget, measurer, constraintWidget2, flag);
                    }
                } else if (!constraintWidget2.needsSolving()) {
                    if (anchor3 == constraintWidget2.leftAnchor && constraintWidget2.rightAnchor.target == null) {
                        // Attached only by its left edge, so left = x + margin. For example, x
                        // 100, margin 8 and width 50 give bounds 108 to 158.
                        int margin = constraintWidget2.leftAnchor.getMargin() + x;
                        constraintWidget2.setHorizontalBounds(margin, constraintWidget2.getWidth() + margin);
                        solveHorizontal(nextLevel, constraintWidget2, measurer, flag);
                    } else if (anchor3 == constraintWidget2.rightAnchor && constraintWidget2.leftAnchor.target == null) {
                        // Attached only by its right edge to this left edge, so right = x − margin
                        // and left = right − width. For example, x 100, margin 8 and width 50 give
                        // 42 to 92.
                        int margin2 = x - constraintWidget2.rightAnchor.getMargin();
                        constraintWidget2.setHorizontalBounds(margin2 - constraintWidget2.getWidth(), margin2);
                        solveHorizontal(nextLevel, constraintWidget2, measurer, flag);
                    } else if (oppositeResolved && !constraintWidget2.isInHorizontalChain()) {
                        // Both sides are attached to resolved targets and the widget is outside
                        // any chain, so it is placed between them by its bias.
                        centerHorizontal(nextLevel, constraintWidget2, measurer, flag);
                    }
                }
            }
        }
        // A LocationEntryMarker returns before its right-anchor dependents are visited and before
        // horizontalResolved is set, so a later call walks its left dependents again.
        if (constraintWidget instanceof LocationEntryMarker) {
            return;
        }
        // This loop applies the same rules as the left-anchor loop, but offsets come from the
        // right edge x2.
        hs = anchor2.dependents;
        if (hs != null && anchor2.resolved == true) {
            for (Anchor anchor3 : hs) {
                ConstraintWidget constraintWidget2 = anchor3.owner;
                int nextLevel = level + 1;
                boolean isResolved = isResolved(constraintWidget2);
                if (constraintWidget2.needsSolving() && isResolved) {
                    Guideline.applyGuideline(constraintWidget2, measurer, new Measure.Params());
                }
                Anchor anchor4 = constraintWidget2.leftAnchor;
                boolean oppositeResolved = (anchor3 == anchor4 && constraintWidget2.rightAnchor.target != null && constraintWidget2.rightAnchor.target.resolved == true) || (anchor3 == constraintWidget2.rightAnchor && anchor4.target != null && anchor4.target.resolved == true);
                int behavior = constraintWidget2.dimensionBehaviors[0];
                if (behavior == 3 && !isResolved) {
                    if (behavior == 3 && constraintWidget2.maxWidth >= 0 && constraintWidget2.minWidth >= 0 && (constraintWidget2.visibility == 8 || (constraintWidget2.horizontalResolution == 0 && constraintWidget2.dimensionRatio == 0.0f)) && !constraintWidget2.isInHorizontalChain() && !constraintWidget2.hasFixedPosition && oppositeResolved && !constraintWidget2.isInHorizontalChain()) {
                        matchHorizontal(nextLevel, constraintWidget, measurer, constraintWidget2, flag);
                    }
                } else {
                    if (constraintWidget2.needsSolving()) {
                        continue;
                    }
                    if (anchor3 == constraintWidget2.leftAnchor && constraintWidget2.rightAnchor.target == null) {
                        int margin3 = constraintWidget2.leftAnchor.getMargin() + x2;
                        constraintWidget2.setHorizontalBounds(margin3, constraintWidget2.getWidth() + margin3);
                        solveHorizontal(nextLevel, constraintWidget2, measurer, flag);

                    } else {
                        if (!(anchor3 == constraintWidget2.rightAnchor && constraintWidget2.leftAnchor.target == null)) {
                            if (oppositeResolved && !constraintWidget2.isInHorizontalChain()) {
                                centerHorizontal(nextLevel, constraintWidget2, measurer, flag);

                            }
                            continue;
                        }
                        // Reached only when the dependent is attached solely by its right anchor,
                        // so right = x2 − margin and left = right − width.
                        int margin4 = x2 - constraintWidget2.rightAnchor.getMargin();
                        constraintWidget2.setHorizontalBounds(margin4 - constraintWidget2.getWidth(), margin4);
                        solveHorizontal(nextLevel, constraintWidget2, measurer, flag);

                    }
                }
            }
        }
        // The flag is set last, so re-entering this widget during the walk above is not blocked by
        // it.
        constraintWidget.horizontalResolved = true;
    }

    /**
     * Requires both leftAnchor and rightAnchor targets to be set, which callers check through
     * oppositeResolved.
     */
    public static void centerHorizontal(int level, ConstraintWidget constraintWidget, Measure.Callback measurer, boolean flag) {
        float bias = constraintWidget.horizontalBiasPercent;
        int x = constraintWidget.leftAnchor.target.getResolvedOffset();
        int x2 = constraintWidget.rightAnchor.target.getResolvedOffset();
        int margin = constraintWidget.leftAnchor.getMargin() + x;
        int margin2 = x2 - constraintWidget.rightAnchor.getMargin();
        // When both targets share an offset, the bias is forced to 0.5 and the margins are
        // ignored, because x and x2 keep the raw target offsets.
        if (x == x2) {
            bias = 0.5f;
        } else {
            x = margin;
            x2 = margin2;
        }
        int width = constraintWidget.getWidth();
        // space is the free room left after the width. For example, x 10, x2 110, width 40 and
        // bias 0.3 give space 60 and start 10 + (int) 18.5 = 28, so the bounds are 28 to 68.
        int space = (x2 - x) - width;
        if (x > x2) {
            space = (x - x2) - width;
        }
        // The +0.5 rounding is applied only to positive room. Negative room, when the widget is
        // wider than the gap, is truncated toward zero.
        int start = (int) (space > 0 ? bias * space + 0.5f : bias * space) + x;
        // When x exceeds x2, the bounds run from start down to start − width.
        constraintWidget.setHorizontalBounds(start, x > x2 ? start - width : start + width);
        solveHorizontal(level + 1, constraintWidget, measurer, flag);
    }

    /**
     * constraintWidget supplies the container for resolution 2: itself if it is a Guideline,
     * otherwise its parent. constraintWidget2 is the widget being stretched.
     */
    public static void matchHorizontal(int level, ConstraintWidget constraintWidget, Measure.Callback measurer, ConstraintWidget constraintWidget2, boolean flag) {
        float bias = constraintWidget2.horizontalBiasPercent;
        int x = constraintWidget2.leftAnchor.target.getResolvedOffset();
        int margin = constraintWidget2.leftAnchor.getMargin() + x;
        int x2 = constraintWidget2.rightAnchor.target.getResolvedOffset() - constraintWidget2.rightAnchor.getMargin();
        // When the margined right edge lies left of the margined left edge, nothing is placed and
        // no recursion follows.
        if (x2 >= margin) {
            int width = constraintWidget2.getWidth();
            // At visibility 8 the current width is kept and is not clamped.
            if (constraintWidget2.visibility != 8) {
                int resolution = constraintWidget2.horizontalResolution;
                if (resolution == 2) {
                    ConstraintWidget container;
                    if (constraintWidget instanceof Guideline) {
                        container = constraintWidget;
                    } else {
                        container = constraintWidget.parent;
                    }
                    // Resolution 2 takes horizontalBiasPercent times half the container width.
                    width = (int) (constraintWidget2.horizontalBiasPercent * 0.5f * container.getWidth());
                } else if (resolution == 0) {
                    // Resolution 0 fills the whole margined gap.
                    width = x2 - margin;
                }
                // minWidth always floors the width, and maxWidth caps it only when positive. For
                // example, a gap from 20 to 220 gives 200, which a maxWidth of 150 caps to 150.
                width = Math.max(constraintWidget2.minWidth, width);
                if (constraintWidget2.maxWidth > 0) {
                    width = Math.min(constraintWidget2.maxWidth, width);
                }
            }
            // Leftover room is split by bias. Continuing the example, bias 0.5 gives 20 + (int)
            // 25.5 = 45, so the bounds are 45 to 195.
            int start = margin + (int) (bias * ((x2 - margin) - width) + 0.5f);
            constraintWidget2.setHorizontalBounds(start, width + start);
            solveHorizontal(level + 1, constraintWidget2, measurer, flag);
        }
    }

    /**
     * Mirrors centerHorizontal on the top and bottom anchors. The difference is that when x
     * exceeds x2 the offset is subtracted, so start = x − offset and end = start − height.
     */
    public static void centerVertical(int level, ConstraintWidget constraintWidget, Measure.Callback measurer) {
        float bias = constraintWidget.verticalBiasPercent;
        int x = constraintWidget.topAnchor.target.getResolvedOffset();
        int x2 = constraintWidget.bottomAnchor.target.getResolvedOffset();
        int margin = constraintWidget.topAnchor.getMargin() + x;
        int margin2 = x2 - constraintWidget.bottomAnchor.getMargin();
        if (x == x2) {
            bias = 0.5f;
        } else {
            x = margin;
            x2 = margin2;
        }
        int height = constraintWidget.getHeight();
        int space = (x2 - x) - height;
        if (x > x2) {
            space = (x - x2) - height;
        }
        int offset = (int) (space > 0 ? bias * space + 0.5f : bias * space);
        int start = x + offset;
        int end = start + height;
        if (x > x2) {
            start = x - offset;
            end = start - height;
        }
        constraintWidget.setVerticalBounds(start, end);
        solveVertical(level + 1, constraintWidget, measurer);
    }

    /**
     * Mirrors matchHorizontal on heights. For resolution 2 it multiplies the bias, the widget's
     * verticalBiasPercent, by half the container height.
     */
    public static void matchVertical(int level, ConstraintWidget constraintWidget, Measure.Callback measurer, ConstraintWidget constraintWidget2) {
        float bias = constraintWidget2.verticalBiasPercent;
        int x = constraintWidget2.topAnchor.target.getResolvedOffset();
        int margin = constraintWidget2.topAnchor.getMargin() + x;
        int x2 = constraintWidget2.bottomAnchor.target.getResolvedOffset() - constraintWidget2.bottomAnchor.getMargin();
        if (x2 >= margin) {
            int height = constraintWidget2.getHeight();
            if (constraintWidget2.visibility != 8) {
                int resolution = constraintWidget2.verticalResolution;
                if (resolution == 2) {
                    ConstraintWidget container;
                    if (constraintWidget instanceof Guideline) {
                        container = constraintWidget;
                    } else {
                        container = constraintWidget.parent;
                    }
                    height = (int) (bias * 0.5f * container.getHeight());
                } else if (resolution == 0) {
                    height = x2 - margin;
                }
                // minHeight always floors the height, and maxHeight caps it only when positive.
                height = Math.max(constraintWidget2.minHeight, height);
                if (constraintWidget2.maxHeight > 0) {
                    height = Math.min(constraintWidget2.maxHeight, height);
                }
            }
            int start = margin + (int) (bias * ((x2 - margin) - height) + 0.5f);
            constraintWidget2.setVerticalBounds(start, height + start);
            solveVertical(level + 1, constraintWidget2, measurer);
        }
    }

    /**
     * Performs the same walk as solveHorizontal over the top and bottom anchors, using
     * dimensionBehaviors[1]. It then adds a pass over widgets aligned to this widget's baseline.
     */
    public static void solveVertical(int level, ConstraintWidget constraintWidget, Measure.Callback measurer) {
        if (constraintWidget.verticalResolved) {
            return;
        }
        if (!(constraintWidget instanceof Guideline) && constraintWidget.needsSolving() && isResolved(constraintWidget)) {
            Guideline.applyGuideline(constraintWidget, measurer, new Measure.Params());
        }
        Anchor anchor = constraintWidget.getAnchor(Anchor.Type.TOP);
        Anchor anchor2 = constraintWidget.getAnchor(Anchor.Type.BOTTOM);
        int x = anchor.getResolvedOffset();
        int x2 = anchor2.getResolvedOffset();
        HashSet<Anchor> hs = anchor.dependents;
        if (hs != null && anchor.resolved == true) {
            for (Anchor anchor3 : hs) {
                ConstraintWidget constraintWidget2 = anchor3.owner;
                int nextLevel = level + 1;
                boolean isResolved = isResolved(constraintWidget2);
                if (constraintWidget2.needsSolving() && isResolved) {
                    Guideline.applyGuideline(constraintWidget2, measurer, new Measure.Params());
                }
                Anchor anchor4 = constraintWidget2.topAnchor;
                boolean oppositeResolved = (anchor3 == anchor4 && constraintWidget2.bottomAnchor.target != null && constraintWidget2.bottomAnchor.target.resolved == true) || (anchor3 == constraintWidget2.bottomAnchor && anchor4.target != null && anchor4.target.resolved == true);
                int behavior = constraintWidget2.dimensionBehaviors[1];
                // The stretch conditions mirror the horizontal ones, using heights and vertical
                // chains.
                if (behavior == 3 && !isResolved) {
                    if (behavior == 3 && constraintWidget2.maxHeight >= 0 && constraintWidget2.minHeight >= 0 && (constraintWidget2.visibility == 8 || (constraintWidget2.verticalResolution == 0 && constraintWidget2.dimensionRatio == 0.0f)) && !constraintWidget2.isInVerticalChain() && !constraintWidget2.hasFixedPosition && oppositeResolved && !constraintWidget2.isInVerticalChain()) {
                        matchVertical(nextLevel, constraintWidget, measurer, constraintWidget2);
                    }
                } else if (!constraintWidget2.needsSolving()) {
                    if (anchor3 == constraintWidget2.topAnchor && constraintWidget2.bottomAnchor.target == null) {
                        // Attached only by its top, so top = x + margin and bottom = top + height.
                        int margin = constraintWidget2.topAnchor.getMargin() + x;
                        constraintWidget2.setVerticalBounds(margin, constraintWidget2.getHeight() + margin);
                        solveVertical(nextLevel, constraintWidget2, measurer);
                    } else if (anchor3 == constraintWidget2.bottomAnchor && constraintWidget2.topAnchor.target == null) {
                        // Attached only by its bottom to this top edge, so bottom = x − margin and
                        // top = bottom − height.
                        int margin2 = x - constraintWidget2.bottomAnchor.getMargin();
                        constraintWidget2.setVerticalBounds(margin2 - constraintWidget2.getHeight(), margin2);
                        solveVertical(nextLevel, constraintWidget2, measurer);
                    } else if (oppositeResolved && !constraintWidget2.isInVerticalChain()) {
                        centerVertical(nextLevel, constraintWidget2, measurer);
                    }
                }
            }
        }
        // A LocationEntryMarker returns before its bottom and baseline dependents are visited and
        // without setting verticalResolved.
        if (constraintWidget instanceof LocationEntryMarker) {
            return;
        }
        hs = anchor2.dependents;
        if (hs != null && anchor2.resolved == true) {
            for (Anchor anchor3 : hs) {
                ConstraintWidget constraintWidget2 = anchor3.owner;
                int nextLevel = level + 1;
                boolean isResolved = isResolved(constraintWidget2);
                if (constraintWidget2.needsSolving() && isResolved) {
                    Guideline.applyGuideline(constraintWidget2, measurer, new Measure.Params());
                }
                Anchor anchor4 = constraintWidget2.topAnchor;
                boolean oppositeResolved = (anchor3 == anchor4 && constraintWidget2.bottomAnchor.target != null && constraintWidget2.bottomAnchor.target.resolved == true) || (anchor3 == constraintWidget2.bottomAnchor && anchor4.target != null && anchor4.target.resolved == true);
                int behavior = constraintWidget2.dimensionBehaviors[1];
                if (behavior == 3 && !isResolved) {
                    if (behavior == 3 && constraintWidget2.maxHeight >= 0 && constraintWidget2.minHeight >= 0 && (constraintWidget2.visibility == 8 || (constraintWidget2.verticalResolution == 0 && constraintWidget2.dimensionRatio == 0.0f)) && !constraintWidget2.isInVerticalChain() && !constraintWidget2.hasFixedPosition && oppositeResolved && !constraintWidget2.isInVerticalChain()) {
                        matchVertical(nextLevel, constraintWidget, measurer, constraintWidget2);
                    }
                } else if (!constraintWidget2.needsSolving()) {
                    if (anchor3 == constraintWidget2.topAnchor && constraintWidget2.bottomAnchor.target == null) {
                        int margin3 = constraintWidget2.topAnchor.getMargin() + x2;
                        constraintWidget2.setVerticalBounds(margin3, constraintWidget2.getHeight() + margin3);
                        solveVertical(nextLevel, constraintWidget2, measurer);

                    } else if (anchor3 == constraintWidget2.bottomAnchor && constraintWidget2.topAnchor.target == null) {
                        int margin4 = x2 - constraintWidget2.bottomAnchor.getMargin();
                        constraintWidget2.setVerticalBounds(margin4 - constraintWidget2.getHeight(), margin4);
                        solveVertical(nextLevel, constraintWidget2, measurer);

                    } else if (oppositeResolved && !constraintWidget2.isInVerticalChain()) {
                        centerVertical(nextLevel, constraintWidget2, measurer);

                    }
                }
            }
        }
        Anchor anchor5 = constraintWidget.getAnchor(Anchor.Type.BASELINE);
        // Widgets whose baseline anchor targets this widget's resolved baseline are placed from
        // that baseline offset.
        if (anchor5.dependents != null && anchor5.resolved) {
            int resolvedOffset = anchor5.getResolvedOffset();
            for (Anchor anchor6 : anchor5.dependents) {
                ConstraintWidget constraintWidget3 = anchor6.owner;
                int nextLevel = level + 1;
                boolean isResolved2 = isResolved(constraintWidget3);
                if (constraintWidget3.needsSolving() && isResolved2) {
                    Guideline.applyGuideline(constraintWidget3, measurer, new Measure.Params());
                }
                // Unresolved behavior-3 widgets and widgets still needing solving are skipped.
                if ((constraintWidget3.dimensionBehaviors[1] != 3 || isResolved2) && !constraintWidget3.needsSolving()) {
                    try {
                        if (anchor6 == constraintWidget3.baselineAnchor) {
                            // For example, baseline offset 100 and margin 4 give a baseline of
                            // 104. With baselineDistance 30 and measuredHeight 40, top is 74 and
                            // bottom is 114.
                            int margin3 = anchor6.getMargin() + resolvedOffset;
                            if (constraintWidget3.hasBaseline) {
                                int top = margin3 - constraintWidget3.baselineDistance;
                                int bottom = top + constraintWidget3.measuredHeight;
                                constraintWidget3.baselineTop = top;
                                constraintWidget3.topAnchor.setFinalValue(top);
                                constraintWidget3.bottomAnchor.setFinalValue(bottom);
                                constraintWidget3.baselineAnchor.setFinalValue(margin3);
                                constraintWidget3.dirty = true;
                            }
                            // The recursion runs even when hasBaseline is false, in which case
                            // this step has set no positions.
                            solveVertical(nextLevel, constraintWidget3, measurer);
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            }
        }
        // Set last, as in solveHorizontal.
        constraintWidget.verticalResolved = true;
    }
}
