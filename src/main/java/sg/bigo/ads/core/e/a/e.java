package sg.bigo.ads.core.e.a;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import sg.bigo.ads.api.core.o;
import sg.bigo.ads.common.utils.q;
import sg.bigo.ads.core.request.a_2;

import unnamed.StringDecoder2;

public final class e extends sg.bigo.ads.common.c.b.c {

    @NonNull
    final o q_2;

    public CopyOnWriteArrayList<d> r;
    public CopyOnWriteArrayList<d> s;
    public CopyOnWriteArrayList<d> t;
    public CopyOnWriteArrayList<d> u;

    public int i = 0;
    public long j = 0L;
    public int k = 0;
    public long l = 0L;
    public int m = 0;
    public long n = 0L;
    public int o = 0;
    public long p = 0L;

    public e(@NonNull o apiCore, Cursor cursor) {
        super(cursor);
        this.q_2 = apiCore;
        c_3 = 1;
    }

    public e(@NonNull o apiCore, @NonNull Map<String, String> data) {
        super(data);
        this.q_2 = apiCore;
        c_3 = 1;
    }

    @SuppressLint("ConcurrentModification")
    final void h() {
        for (final d item : r) {
            a(StringDecoder2.decode(""), item);
        }
    }

    @SuppressLint("ConcurrentModification")
    final int i() {
        int count = 0;
        for (final d item : s) {
            count++;
            a(StringDecoder2.decode(""), item);
        }
        return count;
    }

    @SuppressLint("ConcurrentModification")
    final int j() {
        int count = 0;
        for (final d item : t) {
            count++;
            a(StringDecoder2.decode(""), item);
        }
        return count;
    }

    @SuppressLint("ConcurrentModification")
    final int k() {
        int count = 0;
        for (final d item : u) {
            count++;
            a(StringDecoder2.decode(""), item);
        }
        return count;
    }

    // Drops an expired item; otherwise hands it to a_2 with a callback that removes it from its list
    private void a(String type, final d item) {
        final String adId = item.b;
        if (item.b()) {
            if (StringDecoder2.decode("").equals(type)) {
                r.remove(item);
            } else if (StringDecoder2.decode("").equals(type)) {
                s.remove(item);
            } else if (StringDecoder2.decode("").equals(type)) {
                t.remove(item);
            } else if (StringDecoder2.decode("").equals(type)) {
                u.remove(item);
            }
        } else {

            int count = this.i;
            if (StringDecoder2.decode("").equals(type)) {
                count = k;
            } else if (StringDecoder2.decode("").equals(type)) {
                count = m;
            } else if (StringDecoder2.decode("").equals(type)) {
                count = o;
            }
            final String result = item.d();
            item.a();
            final String finalType = type;
            a_2.a(finalType, result, adId, this.b, count, h, new a_2.a() {
                @Override
                public final void a() {
                    c.a().b(e.this);
                }

                @Override
                public final boolean a(int count) {
                    return e.this.q_2.a(count);
                }

                @Override
                public final void b() {
                    if (StringDecoder2.decode("").equals(finalType)) {
                        e.this.r.remove(item);
                    } else if (StringDecoder2.decode("").equals(finalType)) {
                        e.this.s.remove(item);
                    } else if (StringDecoder2.decode("").equals(finalType)) {
                        e.this.t.remove(item);
                    } else if (StringDecoder2.decode("").equals(finalType)) {
                        e.this.u.remove(item);
                    }
                    c.a().b(e.this);
                }
            });
        }
    }

    @Override
    public final void a(String value) {
        if (q.a((CharSequence) value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            r = new CopyOnWriteArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                r.add(new d(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) { }
    }

    final boolean a(int index) {
        return q_2.b(index);
    }

    final boolean a(List<d> list, int index) {
        return list == null || list.size() == 0 || !a(index);
    }

    @NonNull
    @Override
    public final String b() {
        if (r != null) {
            final JSONArray array = new JSONArray();
            for (d item : r) {
                array.put(item.c);
            }
            return array.toString();
        }
        return "";
    }

    @Override
    public final void b(String value) {
        if (q.a((CharSequence) value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            this.s = new CopyOnWriteArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                this.s.add(new d(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) { }
    }

    @NonNull
    @Override
    public final String c() {
        if (s != null) {
            final JSONArray array = new JSONArray();
            for (d item : s) {
                array.put(item.c);
            }
            return array.toString();
        }
        return "";
    }

    @Override
    public final void c(String value) {
        if (q.a((CharSequence) value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            this.t = new CopyOnWriteArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                this.t.add(new d(array.getJSONObject(i)));
            }
        } catch (JSONException ignored) { }
    }

    @NonNull
    @Override
    public final String d() {
        if (t != null) {
            JSONArray array = new JSONArray();
            for (d item : t) {
                array.put(item.c);
            }
            return array.toString();
        }
        return "";
    }

    @Override
    public final void d(String value) {
        if (!q.a((CharSequence) value)) {
            try {
                JSONArray array = new JSONArray(value);
                this.u = new CopyOnWriteArrayList<>();
                for (int i = 0; i < array.length(); ++i) {
                    this.u.add(new d(array.getJSONObject(i)));
                }
            } catch (JSONException ignored) { }
        }
    }

    @NonNull
    @Override
    public final String e() {
        if (u != null) {
            JSONArray array = new JSONArray();
            for (d item : u) {
                array.put(item.c);
            }
            return array.toString();
        }
        return "";
    }

    @Override
    public final long f() {
        return Math.max(Math.max(j, l), d);
    }

    private static boolean a(List<d> list) {
        return list != null && list.size() == 0;
    }

    public final boolean g() {
        return a(r) && a(s) && a(t) && a(u);
    }
}
