// Stand-in for the AdColony SDK's availability callback (see AdColony).
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
