/*
 * A single static flag shared across screens; it holds its last value until the next write.
 */
package com.pelnovan.nmpml.constants;

/**
 * Set by RaiseTicketActivity before it opens a bottom-sheet list: true when the list shows routes.
 */
public class ListState {
    public static boolean isRouteList;
}
