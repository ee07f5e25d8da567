/*
 * Contract for sources of CardViews: count, base elevation and card per position.
 */
package com.ng.site.ui.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
