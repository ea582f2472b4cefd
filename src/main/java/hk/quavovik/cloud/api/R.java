package hk.quavovik.cloud.api;

public final class R {

    private R() {
    }
}
