/**
 * 計算結果が大きすぎて（無限大・非数）グラフにできないときの例外
 */
class MyOverFlowException
        extends Exception
{
}
