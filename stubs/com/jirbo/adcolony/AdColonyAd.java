// Stand-in for the AdColony SDK's ad (see AdColony).
package com.jirbo.adcolony;

public class AdColonyAd {
}
