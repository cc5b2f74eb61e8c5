package com.anjlab.android.iab.v3;

/**
 * Stand-in for the billing library's purchase details; billing is not rebuilt here.
 */
public class TransactionDetails {
}
