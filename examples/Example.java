/*
 * Builds a few parameters and runs them through the Windows 64-bit and AIX PPC libraries and the
 * union encoder, printing each result to standard output. Encoded arrays go through print, so
 * counts, codes and lengths show as numbers and the passed values show as type names.
 */
import com.jniwrapper.AixPpcNativeLibrary;
import com.jniwrapper.CharacterEncoding;
import com.jniwrapper.Char;
import com.jniwrapper.CompositeParameter;
import com.jniwrapper.DoubleFloat;
import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.SingleFloat;
import com.jniwrapper.UInt32;
import com.jniwrapper.Union;
import com.jniwrapper.UnionParameterEncoder;
import com.jniwrapper.Win64NativeLibrary;
import com.jniwrapper.util.Logger;

import java.util.Arrays;

/**
 * Encodes a function call, a union call and one callback's parameter info, and shows the
 * platform's wide-character charset and the logger in use.
 */
public class Example {

    public static void main(String[] args) {
        // A 4-byte UInt32 followed by a 1-byte Char makes a composite of length 5, and that length
        // follows the composite's code in the encoded call.
        CompositeParameter composite = new CompositeParameter(new Parameter[]{new UInt32(1), new Char('a')});
        print("function call", new Win64NativeLibrary().prepareFunctionCallParameters(
                new Parameter[]{new Int64(42), new DoubleFloat(2.5), composite}));

        Union union = new Union(new Parameter[]{new Char('b'), new DoubleFloat(1.0)});
        print("union call", UnionParameterEncoder.encodeParameters(new Parameter[]{union}));

        Parameter[] callbackParameters = {new UInt32(7), new SingleFloat(0.5f)};
        // Both platforms get the same return value and parameters, so their callback info can be
        // compared. Windows 64-bit gives each word an 8-byte slot, while AIX PPC writes plain
        // 4-byte words.
        System.out.println("callback info, Windows 64-bit: " + Arrays.toString(
                new Win64NativeLibrary().generateCallbackParametersInfo(new Int64(0), callbackParameters)));
        System.out.println("callback info, AIX PPC: " + Arrays.toString(
                new AixPpcNativeLibrary().generateCallbackParametersInfo(new Int64(0), callbackParameters)));

        System.out.println("Unicode charset: " + CharacterEncoding.Unicode.getCharsetName());
        System.out.println("logger: " + Logger.getInstance(Example.class).getClass().getName());
    }

    /**
     * Prints each encoded word's value and each parameter's class name.
     */
    private static void print(String title, Parameter[] encoded) {
        StringBuilder line = new StringBuilder(title).append(':');
        for (int i = 0; i < encoded.length; i++) {
            // A UInt32 entry prints as its number, whether it is a code, a length or a passed
            // UInt32. Any other entry prints only its simple class name.
            line.append(' ').append(encoded[i] instanceof UInt32
                    ? String.valueOf(((UInt32) encoded[i]).getValue()) : encoded[i].getClass().getSimpleName());
        }
        System.out.println(line);
    }
}
