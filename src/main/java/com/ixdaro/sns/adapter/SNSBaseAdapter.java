/*
 * Abstract class that declares no fields or methods.
 */
package com.ixdaro.sns.adapter;

public abstract class SNSBaseAdapter {
}
