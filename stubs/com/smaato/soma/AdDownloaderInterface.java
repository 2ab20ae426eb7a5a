// Stand-in for the Smaato ad SDK: there is no ad server, every request fails.
package com.smaato.soma;

public interface AdDownloaderInterface
{
}
