package com.ixtetor.app.view.adapter;

/**
 * Named only as the type of an unused field of HomeOidAdapter ("tallyAdapter"); nothing creates
 * one. Kept as an empty type so that field compiles.
 */
public class PlanDetailTallyAdapter {
}
