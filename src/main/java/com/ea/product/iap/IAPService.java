/*
 * Purchase entry point that each billing channel implements, taking a code-map key.
 */
package com.ea.product.iap;

public interface IAPService {
    void buy(int eValue);
}
