/*
 * Pins down the two ways parameters become a signing string: sortString and serverLinkString.
 */
package com.ralrinia.sdk.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class GmUtilTest {

    @Test
    public void sortStringSortsKeysAndSkipsNulls() {
        Map<String, Object> params = new HashMap<>();
        params.put("reqTime", "20260101000000");
        params.put("data", "D");
        params.put("ScrtKey", "K");
        params.put("absent", null);
        // Keys come out in String order, so the upper-case "ScrtKey" sorts before "data". The null
        // entry is left out, and no "&" follows the last pair.
        assertEquals("ScrtKey=K&data=D&reqTime=20260101000000", GmUtil.sortString(params));
    }

    @Test
    public void serverLinkStringFlattensNestedMapsKeepsNumbersAndSkipsBlanks() throws Exception {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("b", "2");
        inner.put("a", "1");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("z", "last");
        params.put("blank", " ");
        params.put("outer", inner);
        params.put("list", Arrays.asList("x"));
        params.put("amount", 5);
        params.put("paid", true);
        // The nested map's keys are sorted and joined to "outer", giving "outera=1". The list
        // element "x" becomes "x=x", and the blank " " is skipped. 5 and true keep their text, and
        // every pair ends with "&".
        assertEquals("amount=5&outera=1&outerb=2&paid=true&x=x&z=last&", GmUtil.serverLinkString(params));
    }
}
