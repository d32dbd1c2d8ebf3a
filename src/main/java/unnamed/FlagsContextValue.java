/*
 * Immutable pair of a Context and an optional supplier of file overrides, exposed through the
 * AppComponentsProvider accessors. Equality and hashing use both values, and toString renders them
 * in a fixed text form.
 */
package unnamed;

import android.content.Context;

public final class FlagsContextValue extends AppComponentsProvider {
   public final Context context;
   public final ValueSupplier<OptionalValue<FileOverrides>> hermeticFileOverrides;

   public FlagsContextValue(Context context, ValueSupplier<OptionalValue<FileOverrides>> hermeticFileOverrides) {
      this.context = context;
      this.hermeticFileOverrides = hermeticFileOverrides;
   }

   @Override
   public final Context getContext() {
      return this.context;
   }

   @Override
   public final ValueSupplier<OptionalValue<FileOverrides>> getFlagStream() {
      return this.hermeticFileOverrides;
   }

   /**
    * Matches any AppComponentsProvider, not only this class, by comparing its accessor results.
    * The context is compared with equals, and a null overrides supplier matches only another null.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof AppComponentsProvider) {
            AppComponentsProvider provider = (AppComponentsProvider)other;
            if (this.context.equals(provider.getContext())) {
               ValueSupplier<OptionalValue<FileOverrides>> overrides = this.hermeticFileOverrides;
               if (overrides == null) {
                  if (provider.getFlagStream() == null) {
                     return true;
                  }
               } else if (overrides.equals(provider.getFlagStream())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A null overrides supplier contributes 0, so the hash then depends on the context alone;
      // int multiplication wraps on overflow.
      int contextHash = this.context.hashCode();
      ValueSupplier<OptionalValue<FileOverrides>> overrides = this.hermeticFileOverrides;
      int overridesHash;
      if (overrides == null) {
         overridesHash = 0;
      } else {
         overridesHash = overrides.hashCode();
      }

      return (contextHash ^ 1000003) * 1000003 ^ overridesHash;
   }

   @Override
   public final String toString() {
      String contextText = String.valueOf(this.context);
      String overridesText = String.valueOf(this.hermeticFileOverrides);
      // The capacity 46 is the length of the fixed text: "FlagsContext{context=" has 21
      // characters, ", hermeticFileOverrides=" has 24, and "}" has 1.
      return (new StringBuilder(contextText.length() + 46 + overridesText.length())).append("FlagsContext{context=").append(contextText).append(", hermeticFileOverrides=").append(overridesText).append("}").toString();
   }
}
