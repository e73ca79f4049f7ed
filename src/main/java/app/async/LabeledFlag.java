/*
 * Pairs a label with a boolean, and the constructor's argument order sets kind. Only kind 1 makes
 * toString give {label}flag, such as {bass}true, while kind 0 keeps the default form.
 */
package app.async;

public final class LabeledFlag {
   public final int kind;
   public final String label;
   public final boolean flag;

   public LabeledFlag(String label, boolean flag) {
      this.kind = 1;
      this.label = label;
      this.flag = flag;
   }

   public LabeledFlag(boolean flag, String label) {
      this.kind = 0;
      this.flag = flag;
      this.label = label;
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 1:
            return "{" + this.label + "}" + this.flag;
         default:
            return super.toString();
      }
   }
}
