package com.elrovan.collectives.search;

import com.elrovan.presenters.UseCase;

/**
 * This is the contract Use Cases must comply with, in order to support basic functionalities
 * expected to be found on a Collective Discovery Screen.
 */
public interface CollectiveDiscoverable extends UseCase { }
