package com.ralrero.protobuf;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Action wrapper so that a() can be run through AccessController.doPrivileged; run() only
 * delegates, so a() keeps its checked exception.
 */
public final class z8 implements PrivilegedExceptionAction {

   // Returns the Unsafe instance stored in one of Unsafe's own fields, or null if none holds it.
   public static Unsafe a() throws IllegalAccessException {
      Field[] fields = Unsafe.class.getDeclaredFields();

      for(Field f : fields) {
         // Unsafe's fields are private, so each field must be made accessible before get(null) can
         // read it.
         f.setAccessible(true);
         Class clz = Unsafe.class;
         Object instance = f.get(null);
         if (clz.isInstance(instance)) {
            return (Unsafe)Unsafe.class.cast(instance);
         }
      }

      return null;
   }

   @Override // java.security.PrivilegedExceptionAction
   public final Object run() throws IllegalAccessException {
      return a();
   }
}
