/*
 * Gson-style response holding the from and to codes and a list of source/destination pairs.
 */
package unnamed;

import java.util.List;

public class BaiduTranslateResponse
{
    String from;
    String to;
    List<TransResultItem> trans_result;

    class TransResultItem
    {
        String src;
        String dst;

        public String getSrc()
        {
            return src;
        }

        public String getDst()
        {
            return dst;
        }
    }

    /**
     * Takes the first pair's dst, or the empty string rather than null when the list is missing or
     * empty.
     */
    public String getFirstDst()
    {
        if (trans_result != null && trans_result.size() > 0)
        {
            return trans_result.get(0).getDst();
        }

        return "";
    }
}
