/*
 * Holds a split strategy, a character matcher and a piece limit. The single constructor sets the
 * matcher to NoneFilter and the limit to Integer.MAX_VALUE. SplittingIterator copies the matcher
 * and limit from its splitter when created, starts at offset 0 and keeps empty pieces.
 */
package unnamed;

public final class Splitter {
	public final Strategy strategy;
	public final CharFilter matcher;
	public final int limit;

	public Splitter(SeparatorStrategy separatorStrategy) {
		CharFilter.NoneFilter none = CharFilter.NoneFilter.INSTANCE;
		this.strategy = separatorStrategy;
		this.matcher = none;
		this.limit = Integer.MAX_VALUE;
	}

	public static abstract class SplittingIterator
	extends BaseIterator<String> {
		public int offset = 0;
		public final boolean omitEmpty;
		public final CharSequence toSplit;
		public final CharFilter separatorMatcher;
		/**
		 * Starts at the splitter's limit; with the default this is Integer.MAX_VALUE.
		 */
		public int maxSplits;

		public SplittingIterator(Splitter splitter, String toSplit) {
			this.separatorMatcher = splitter.matcher;
			this.omitEmpty = false;
			this.maxSplits = splitter.limit;
			this.toSplit = toSplit;
		}
	}

	public interface Strategy {
	}

}
