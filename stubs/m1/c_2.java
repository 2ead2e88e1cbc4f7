// Stand-in for the R8-reshaped androidx.room DatabaseConfiguration: context, file name and the
// open-helper factory handed to createOpenHelper.
package m1;

import android.content.Context;

public final class c_2 {
    public final Context a;
    public final String b;
    public final q1.c_2.Factory c;

    public c_2(Context context, String name, q1.c_2.Factory factory) {
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}
