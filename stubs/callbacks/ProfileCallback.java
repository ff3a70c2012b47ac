// Stand-in for a Google Mobile Ads completion listener: told when the ad set-up completes.
package callbacks;

public interface ProfileCallback {
    void onComplete();
}
