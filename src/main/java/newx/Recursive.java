/*
 * Decodes a "recursive" call from the transaction data, logs its count, then calls "recursive" on
 * the given address with the count one lower. If that address runs this same code, the calls keep
 * going until the count reaches 1.
 */
package newx;

import avm.Address;
import avm.Blockchain;

import org.aion.avm.userlib.abi.ABIDecoder;
import org.aion.avm.userlib.abi.ABIEncoder;
import org.aion.avm.userlib.abi.ABIStreamingEncoder;

public class Recursive {

    private static byte[] logInt(int num) {
        return ABIEncoder.encodeOneInteger(num);
    }

    public static void recursive(Address helper, int num) {
        Blockchain.log("RecursiveNum".getBytes(), logInt(num));
        // Counts of 1 or less stop after logging. For example, a start of 3 logs 3, 2, then 1.
        if (num <= 1) {
            return;
        }
        // Call "recursive" on the given contract with the count lowered by one,
        // forwarding this contract's whole balance and all remaining energy.
        byte[] txData = new ABIStreamingEncoder().encodeOneString("recursive").encodeOneAddress(helper).encodeOneInteger(num - 1).toBytes();
        // The call's result is ignored.
        Blockchain.call(helper, Blockchain.getBalanceOfThisContract(), txData, Blockchain.getRemainingEnergy());
    }

    public static byte[] main() {
        ABIDecoder decoder = new ABIDecoder(Blockchain.getData());
        String methodName = decoder.decodeMethodName();
        // Any other method name does nothing.
        if (methodName.equals("recursive")) {
            Address helper = decoder.decodeOneAddress();
            int num = decoder.decodeOneInteger();
            recursive(helper, num);
        }
        return null;
    }
}
