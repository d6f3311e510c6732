/*
 * Abstract class with no members, extended by TalkingDataAdapter.
 */
package com.ixdaro.analytics.adapter;

public abstract class AnalyticsBaseAdapter {
}
