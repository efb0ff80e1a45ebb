/*
 * Message class with four private fields and one default instance, registered with ContextHolder
 * when the class loads; dynamicMethod answers requests by method kind.
 */
package unnamed;

public final class SettingsMessage3 extends ContextHolder {
   // Field names are resolved reflectively through the message schema.
   private int zza;
   private String zzb = "";
   private boolean zzc;
   private boolean zzd;
   private static final SettingsMessage3 zze;

   static {
      // zze is assigned before registration, so the registered object and the one dynamicMethod
      // uses are the same.
      SettingsMessage3 defaultInstance = new SettingsMessage3();
      zze = defaultInstance;
      ContextHolder.registerDefaultInstance(SettingsMessage3.class, defaultInstance);
   }

   /**
    * Kind 2 returns schema info built from the default instance, kind 3 a new instance, kind 4 a
    * builder seeded with the default, and other kinds null.
    */
   @Override
   public final Object dynamicMethod(int method, ContextHolder other) {
      int kind = ProtoOps.methodKind(method);
      if (kind != 2) {
         if (kind != 3) {
            if (kind != 4) {
               return null;
            }
            return new MessageBuilder(SettingsMessage3.zze);
         }
         return new SettingsMessage3();
      }
      Object[] fields = {"", "", "", ""};
      SettingsMessage3 defaultInstance = SettingsMessage3.zze;
      return new RawMessageInfo(defaultInstance,
              "", fields);
   }
}
