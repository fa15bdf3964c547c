// Stand-in for the Ogury Presage SDK's Presage, written from this project's calls; not the real SDK.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
