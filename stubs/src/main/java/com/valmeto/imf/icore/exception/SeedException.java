/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.exception;

import com.valmeto.imf.ImfMsg;

/** Thrown (checked) when a seed provider cannot be registered; its message is the ImfMsg text of the key. */
public class SeedException extends Exception {

    private static final long serialVersionUID = 1L;

    public SeedException(String key, Object... args) {
        super(ImfMsg.getText(key, args));
    }

    public SeedException(Throwable cause, String key, Object... args) {
        super(ImfMsg.getText(key, args), cause);
    }
}
