// Stand-in for androidx.room Room.databaseBuilder under its R8 name.
package d5;

import android.content.Context;

import m1.x_2;

public final class ij0 {
    private ij0() {
    }

    public static x_2.a_2 b(Context context, Class<? extends x_2> databaseClass, String name) {
        return new x_2.a_2(context, databaseClass, name);
    }
}
