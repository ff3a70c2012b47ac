package app.listeners;

import com.valralor.BackNesne;

import callbacks.ProfileCallback;

public final class AdProfileDoneCallback implements ProfileCallback {

    @Override
    public void onComplete() {
        GameUtils.logError("AD_PROFIL_TAMAM");
    }
}
