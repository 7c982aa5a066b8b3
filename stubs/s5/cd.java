// Stand-in for the Google Mobile Ads adapter creator (obfuscated name s5.cd): no mediation adapters.
package s5;

public class cd {
}
