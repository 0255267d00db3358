/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.cyvitec.cyvitec.core;

public final class App_ComponentTreeDeps {
}
