// Stand-in for RxCache: EvictDynamicKey (the code names it only by its obfuscated name h_2), true drops only
// the record of the DynamicKey passed with it.
package io.rx_cache2;

public class h_2 extends j {
    public h_2(boolean evict) {
        super(evict);
    }
}
