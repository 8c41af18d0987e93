/*
 * Produces a value by resolving the first TypeProjection in its provider list.
 */
package app.data;

import functions.Producer;

import java.util.List;

import reflect.TypeProjection;

public final class ValueSupplier implements Producer {
   public final int kind;
    public final List providers;


    public ValueSupplier(int i, List list) {
        this.kind = i;
        this.providers = list;
    }


    /**
     * Every kind takes the same path, and the list must hold at least one entry, or List.get(0)
     * throws IndexOutOfBoundsException.
     */
    @Override
    public final Object produce() {
       switch (this.kind) {
          case 0:
            return ((TypeProjection)this.providers.get(0)).resolve();
          default:
             return ((TypeProjection)this.providers.get(0)).resolve();
       }
    }
}
