package me.yokeyword.fragmentation;

/** Stand-in for Fragmentation's ISupportFragment (not served here): marks fragments the SupportActivity/SupportFragment transactions accept; implemented only by SupportFragment. */
public interface ISupportFragment {
}
