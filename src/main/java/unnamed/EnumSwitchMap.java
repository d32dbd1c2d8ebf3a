/*
 * Builds a table from each route-type ordinal to a switch case number from 1 to 7, sized to the
 * number of route-type values; any ordinal not set below keeps 0.
 */
package unnamed;

public final class EnumSwitchMap {
   // Lookup table for switching over route types, indexed by ordinal.
   public static final int[] switchMap = new int[RouteType.INSTANCE.values.clone().length];

   static {
      try {
         // For example, a route type with ordinal 3 goes to case 1.
         switchMap[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         switchMap[4] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         switchMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         switchMap[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         switchMap[6] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         switchMap[0] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         switchMap[1] = 7;
      } catch (NoSuchFieldError e) {
      }

   }
}
