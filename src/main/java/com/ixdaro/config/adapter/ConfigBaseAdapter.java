/*
 * Abstract class that declares no fields or methods.
 */
package com.ixdaro.config.adapter;

public abstract class ConfigBaseAdapter {
}
