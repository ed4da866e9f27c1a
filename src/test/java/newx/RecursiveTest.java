/*
 * Deploys the Recursive dapp on an embedded AVM, calls its recursive method with the dapp's own
 * address and 3, and checks that the logged data counts down.
 */
package newx;

import static org.junit.Assert.assertArrayEquals;

import java.math.BigInteger;
import org.aion.avm.embed.AvmRule;
import org.aion.avm.tooling.ABIUtil;
import org.junit.Rule;
import org.junit.Test;

public class RecursiveTest {
    @Rule
    public AvmRule avmRule = new AvmRule(false);

    @Test
    public void recursiveLogsEachNumber() {
        var sender = avmRule.getPreminedAccount();
        var dapp = avmRule.deploy(sender, BigInteger.ZERO, avmRule.getDappBytes(Recursive.class, null)).getDappAddress();
        var logs = avmRule.call(sender, dapp, BigInteger.ZERO, ABIUtil.encodeMethodArguments("recursive", dapp, 3)).getLogs();
        for (int i = 0; i < 3; i++) {
            // Log i must carry 3 - i, so the first log holds 3 and the third holds 1.
            assertArrayEquals(ABIUtil.encodeOneObject(3 - i), logs.get(i).copyOfData());
        }
    }
}
