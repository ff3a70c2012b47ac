/*
 * One object implements nine callback interfaces. The int type chosen at construction decides
 * which branch c_4 and g take. target holds the object that each method casts and acts on. A
 * bridge reached through an interface whose method casts target to another class fails with
 * ClassCastException. g and zza_3 both read or write the r field of a wk1 target and both lock on
 * that target, so a swap and a clear never interleave.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.Iterator;
import java.util.regex.Pattern;

import app.core.am2;
import app.core.bm2;
import app.core.da0;
import app.core.dw0;
import app.core.ff0;
import app.core.fo2;
import app.core.he2;
import app.core.i60;
import app.core.ik0;
import app.core.io2;
import app.core.ld0;
import app.core.lp2;
import app.core.m50;
import app.core.md1;
import app.core.mk2;
import app.core.mq1;
import app.core.np0;
import app.core.o50;
import app.core.o70;
import app.core.pk0;
import app.core.pl1;
import app.core.qk0;
import app.core.qw1;
import app.core.sp2;
import app.core.su2;
import app.core.t60;
import app.core.tw1;
import app.core.u12;
import app.core.vm2;
import app.core.wk1;
import app.core.wq0;
import app.core.x90;
import app.core.xp2;
import app.core.xt0;
import app.core.yd0;
import app.core.ym2;
import app.core.zp2;

/**
 * Shared callback for several ad interfaces; {@code type} selects the behaviour where it differs.
 */
public final class AdsBridge implements
        o70,
        wq0,
        xt0,
        md1,
        pl1,
        u12,
        tw1,
        dw0,
        xp2 {

    /**
     * Branch selector: c_4 tests 6 and g tests 5; the am2 constructor fixes it at 9.
     */
    public final int type;
    /**
     * Its class must match each method's cast, e.g. wk1 in g case 5, Bundle in i, m4.g3_2 in c.
     */
    public final Object target;

    public AdsBridge(final int type,
                     final Object target) {
        this.type = type;
        this.target = target;
    }

    public final he2[] b(Handler handler,
                         mk2 otherListener,
                         mk2 audioListener) {
        // Builds two entries: an io2 from the target's context, the handler, the audio listener
        // and an fo2 over the configured s2.c_2, then an su2 on the same context and handler.
        final ld0 self = (ld0) target;
        Context context = self.k;
        vm2 rendererCapabilities = vm2.b;
        ym2[] renderers = new ym2[0];
        s2.c_2 renderersFactory = new s2.c_2(3);
        // When the shared vm2.b is null nothing is built and a NullPointerException is thrown
        // instead.
        if (rendererCapabilities != null) {
            renderersFactory.i = rendererCapabilities;
            renderersFactory.k = new ik0(renderers);
            fo2 audioRenderers = new fo2(renderersFactory);
            io2 audioRenderer = new io2(context, handler, audioListener, audioRenderers);

            Context renderContext = self.k;
            return new he2[]{audioRenderer, new su2(renderContext, handler, otherListener)};
        }
        throw new NullPointerException("Both parameters are null");
    }

    @Override
    public void c_4(Object obj) {
        switch (this.type) {
            case 6:
                // Type 6 reads i and j from the target and passes them to a1 on the argument as a
                // new t60.
                o50 self = (o50) target;
                m50 model = (m50) self;
                ((i60) obj).a1(new t60(model.i, model.j));
                break;
            default:
                bm2 builder = (bm2) obj;
        }
    }

    // --- Constructor ---
    public AdsBridge(am2 config) {
        // This constructor yields type 9, which takes the default branches of c_4 and g.
        this.type = 9;
        this.target = config;
    }

    @Override
    public void e(boolean flag, Context context, np0 callback) {
        x90 self = (x90) target;
        // Any exception from the cast of get()'s result or from the d call is swallowed here, and
        // the method simply returns.
        try {
            e6.a_2 state = k3.q_2.A.b;
            AdOverlayInfoParcel appIntent = (AdOverlayInfoParcel) self.get();
            e6.a_2.d(context, appIntent, true);
        } catch (Exception e) {
        }
    }

    @Override
    public Iterator a(da0 previous, CharSequence submitted) {
        // Each call returns a new qw1 that holds this bridge and both arguments.
        return new qw1(this, previous, submitted);
    }

    @Override
    public final void g(Object obj) {
        switch (type) {
            case 5:
                pk0 adObject = (pk0) obj;
                // Under the wk1 lock, a() is called on the previous ad before r is replaced. The
                // new ad is then hooked up: Q0 runs when its i is set, and a qk0 is queued through
                // n. Its b() is called last.
                synchronized ((wk1) target) {
                    pk0 ad = ((wk1) target).r;
                    if (ad != null) {
                        ad.a();
                    }
                    ((wk1) target).r = adObject;
                    yd0 dataWriter = adObject.i;
                    if (dataWriter != null) {
                        dataWriter.Q0((wk1) target);
                    }
                    wk1 self = (wk1) target;
                    self.n.f(new qk0(adObject, self, self.n));
                    adObject.b();
                }
                break;
            default:
                // Every type other than 5 only calls c() on an mq1 target.
                mq1 listener = (mq1) target;
                listener.c();
        }
    }

    @Override
    public void u(Throwable error) {
    }

    @Override
    public void zza_3() {
        // Same lock as g, so clearing r cannot land in the middle of a swap.
        synchronized ((wk1) target) {
            ((wk1) target).r = null;
        }
    }

    @Override
    public void i(ff0 binder) {
        binder.l2((Bundle) target);
    }

    @Override
    public int c(Object str) {
        m4.g3_2 value = (m4.g3_2) target;
        lp2 character = (lp2) str;
        final Pattern pattern = zp2.a;
        // Returns 1 if c is true, 0 if false and -1 if c throws sp2; other exceptions propagate.
        try {
            if (character.c(value)) return 1;
            return 0;
        } catch (sp2 e) {
            return -1;
        }
    }
}
