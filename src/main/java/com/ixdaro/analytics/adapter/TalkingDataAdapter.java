/*
 * Concrete subclass of AnalyticsBaseAdapter that adds no members.
 */
package com.ixdaro.analytics.adapter;

public class TalkingDataAdapter extends AnalyticsBaseAdapter {
}
