package sg.bigo.ads.core.e.a;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.api.core.o;

import unnamed.StringDecoder2;

public final class f {

    private f() { }

    public static List<e> a(long time, @NonNull o apiCore) {
        sg.bigo.ads.common.c.c.c.b(System.currentTimeMillis() - 24 * 3600 * 1000);
        final Cursor cursor = sg.bigo.ads.common.c.c.c.a(time);
        final List<e> entries = new ArrayList<>();
        if (cursor == null) {
            return entries;
        }
        while (cursor.moveToNext()) {
            final e entity = new e(apiCore, cursor);
            entries.add(entity);
            sg.bigo.ads.common.k.a.a(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + entity.toString());
        }
        cursor.close();
        return entries;
    }

    public static void a(e entry) {
        if (sg.bigo.ads.common.c.c.c.c(entry)) {
            sg.bigo.ads.common.c.c.c.b(entry);
        } else {
            entry.a = sg.bigo.ads.common.c.c.c.a(entry);
        }
    }

    public static void b(e entry) {
        if (entry.g()) {
            c(entry);
        } else {
            sg.bigo.ads.common.c.c.c.b(entry);
        }
    }

    private static void c(e entry) {
        sg.bigo.ads.common.c.c.c.a(String.valueOf(entry.a));
    }

    static final class a {
        public static f a = new f();
    }

}
