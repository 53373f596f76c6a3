/* Stand-in for the ads SDK: a mediation listener with its binder callback, also handed on as extras. */
package extras;

import adinternal.AdEventBinder;

import mediation.MediationEventListener;

public class CallbackBundle implements MediationEventListener {
    public AdEventBinder callback;
}
