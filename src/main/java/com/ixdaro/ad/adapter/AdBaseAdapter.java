/*
 * Abstract class with no members, extended by TopOnAdapter.
 */
package com.ixdaro.ad.adapter;

public abstract class AdBaseAdapter {
}
