// Stand-in for the maker's common module CommonComponent: marker for the start-up and consent screens.
package me.zrh.common;

public interface CommonComponent {
}
