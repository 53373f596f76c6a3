/* Stand-in for the ads SDK. */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
