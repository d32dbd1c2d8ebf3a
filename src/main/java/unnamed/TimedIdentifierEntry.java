/*
 * Holds a text, a timestamp and a record holder, and turns the text into an Identifier when asked.
 */
package unnamed;

public final class TimedIdentifierEntry extends IdentifierCacheRecord {

   public final String text;

   public final long timestamp;
   public final RecordHolder source;

   public TimedIdentifierEntry(String text, long timestamp, RecordSource source) {
      this.text = text;
      this.timestamp = timestamp;
      this.source = source;
   }

   @Override
   public final long getTimestamp() {
      return this.timestamp;
   }

   @Override
   public final Identifier getIdentifier() {
      // The text is parsed again on every call. Null text, or text that Identifier.parse rejects
      // with IllegalArgumentException, gives null instead of an error.
      if (text != null) {
         try {
            return Identifier.parse(text);
         } catch (IllegalArgumentException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public final RecordHolder getRecordSource() {
      return this.source;
   }

}
