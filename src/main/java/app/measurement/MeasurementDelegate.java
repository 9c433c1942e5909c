/*
 * Adapts a zzee instance to the zzie interface by forwarding every call with the same arguments
 * and returning the result unchanged. The two types name their methods differently, so each
 * override pairs an interface name with a delegate name that often differs. The delegate is the
 * only state and is never replaced.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzie {
    /**
     * Set once in the constructor, and a null delegate makes every forwarded call throw
     * NullPointerException.
     */
    public final zzee delegate;

    public MeasurementDelegate(zzee measurement) {
        this.delegate = measurement;
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final Object zzg(int i) {
        return this.delegate.zzh(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final String zzk() {
        return this.delegate.zzo();
    }

    /**
     * zzm forwards to zzp and zzo forwards to zzq, with the boolean passed through as given.
     */
    @Override // com.google.android.gms.measurement.internal.zzie
    public final List zzm(String str, String str2) {
        return this.delegate.zzp(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzq(str, str2, z);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzp(String str) {
        this.delegate.zzu(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzv(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzr(String str) {
        this.delegate.zzw(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzy(str, str2, bundle);
    }

    /**
     * The four-argument variant goes to zzz with the long passed along, while the three-argument
     * zzq and zzs go to zzv and zzy.
     */
    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzz(str, str2, bundle, j);
    }

    /**
     * zzu hands its listener to zzB, and the matching zzx hands one to zzO, each passing the same
     * object it received.
     */
    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzu(zzgz listener) {
        this.delegate.zzB(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzw(zzgy handler) {
        this.delegate.zzJ(handler);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzx(zzgz listener) {
        this.delegate.zzO(listener);
    }
}
