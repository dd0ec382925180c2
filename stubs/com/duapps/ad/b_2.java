package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's ad listener (obfuscated name b_2 = DuAdListener): error, loaded,
 * clicked.
 */
public interface b_2 {
    void a(d ad, a_2 error);

    void a(d ad);

    void b(d ad);
}
