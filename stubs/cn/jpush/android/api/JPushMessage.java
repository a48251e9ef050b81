// Stand-in for the JPush SDK (not served by any registry): the result of a tag or alias operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final String alias;
    private final Set<String> tags;
    private final String checkTag;
    private final boolean tagCheckStateResult;
    private final boolean tagCheckOperator;

    public JPushMessage(int sequence, int errorCode, String alias, Set<String> tags,
                        String checkTag, boolean tagCheckStateResult, boolean tagCheckOperator) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
        this.checkTag = checkTag;
        this.tagCheckStateResult = tagCheckStateResult;
        this.tagCheckOperator = tagCheckOperator;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public boolean isTagCheckOperator() {
        return tagCheckOperator;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias
                + ", tags=" + tags + ", checkTag=" + checkTag + "}";
    }
}
