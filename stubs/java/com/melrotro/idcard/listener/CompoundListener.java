// Stand-in for the melrotro ID-card module (local module, not served by a registry): progress of composing the card images.
package com.melrotro.idcard.listener;

import com.melrotro.idcard.entity.IdentityCard;

public interface CompoundListener {
    void onStart();

    void onSuccess(IdentityCard card);

    void onFailed(Throwable error);
}
